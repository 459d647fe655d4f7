// Stand-in for the game's Variant: a model and its X and Y turns.
package net.minecraft.client.renderer.block.dispatch;

import com.mojang.math.Quadrant;

import net.minecraft.resources.Identifier;

public record Variant(Identifier model, Quadrant xRot, Quadrant yRot) {
    public Variant(Identifier model) { this(model, Quadrant.R0, Quadrant.R0); }

    public Variant withXRot(Quadrant rotation) { return new Variant(model, rotation, yRot); }

    public Variant withYRot(Quadrant rotation) { return new Variant(model, xRot, rotation); }
}
