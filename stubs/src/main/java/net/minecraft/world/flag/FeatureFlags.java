// Stand-in for the game's FeatureFlags: the feature set a loot sub-provider is made for.
package net.minecraft.world.flag;

public enum FeatureFlags {
    DEFAULT_FLAGS
}
