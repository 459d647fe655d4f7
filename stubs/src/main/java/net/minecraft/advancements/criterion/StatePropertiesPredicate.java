// Stand-in for the game's StatePropertiesPredicate: the property values a block state must have.
package net.minecraft.advancements.criterion;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {
    /** Gives the values as written, e.g. {"up": "true"}. */
    public static final class Builder implements Supplier<JsonObject> {
        private final JsonObject properties = new JsonObject();

        public static Builder properties() { return new Builder(); }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            properties.addProperty(property.getName(), property.getName(value));
            return this;
        }

        @Override
        public JsonObject get() { return properties; }
    }
}
