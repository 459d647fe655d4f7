// Stand-in for the game's HolderLookup: the registry access handed to data providers.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
