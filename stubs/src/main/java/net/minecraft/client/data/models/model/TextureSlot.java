// Stand-in for the game's TextureSlot: a model's texture names, written lower-case ("all").
package net.minecraft.client.data.models.model;

public enum TextureSlot {
    ALL, PARTICLE, LAYER0
}
