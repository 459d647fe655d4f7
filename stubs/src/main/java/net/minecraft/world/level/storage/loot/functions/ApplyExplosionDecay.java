// Stand-in for the game's ApplyExplosionDecay: the loot function that explosions thin out.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;

public class ApplyExplosionDecay {
    public static Supplier<JsonObject> explosionDecay() {
        return () -> DataProvider.json("function", "minecraft:explosion_decay");
    }
}
