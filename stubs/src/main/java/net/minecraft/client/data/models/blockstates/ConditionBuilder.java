// Stand-in for the game's ConditionBuilder: the "when" of a multipart part, every term required.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public final class ConditionBuilder {
    private final JsonObject terms = new JsonObject();

    public <T extends Comparable<T>> ConditionBuilder term(Property<T> property, T value) {
        terms.addProperty(property.getName(), property.getName(value));
        return this;
    }

    /** The condition as written, e.g. {"facing": "up", "north": "true"}. */
    public JsonObject build() { return terms; }
}
