// Stand-in for the game's PropertyDispatch: a MultiVariant per combination of property values.
package net.minecraft.client.data.models.blockstates;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.state.properties.Property;

public final class PropertyDispatch<T> {
    private final List<Property<?>> properties;
    final Map<String, MultiVariant> variants = new LinkedHashMap<>();

    private PropertyDispatch(Property<?>... properties) { this.properties = List.of(properties); }

    public static <T extends Comparable<T>> PropertyDispatch<T> initial(Property<T> property) {
        return new PropertyDispatch<>(property);
    }

    /** generate's callback gets the three values untyped, in this order. */
    public static PropertyDispatch<Object> initial(Property<?> first, Property<?> second, Property<?> third) {
        return new PropertyDispatch<>(first, second, third);
    }

    @SuppressWarnings("unchecked")
    public PropertyDispatch<T> generate(Function<T, MultiVariant> function) {
        generate(List.of(), "", values -> function.apply((T) values.get(0)));
        return this;
    }

    public PropertyDispatch<T> generate(TriFunction function) {
        generate(List.of(), "", values -> function.apply(values.get(0), values.get(1), values.get(2)));
        return this;
    }

    private void generate(List<Object> values, String key, Function<List<Object>, MultiVariant> function) {
        if (values.size() == properties.size()) {
            variants.put(key, function.apply(values));
            return;
        }
        Property<?> property = properties.get(values.size());
        for (Object value : property.getPossibleValues()) {
            List<Object> longer = new ArrayList<>(values);
            longer.add(value);
            generate(longer, (key.isEmpty() ? "" : key + ",") + property.getName() + "=" + valueName(property, value), function);
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends Comparable<V>> String valueName(Property<V> property, Object value) {
        return property.getName((V) value);
    }

    public interface TriFunction {
        MultiVariant apply(Object first, Object second, Object third);
    }
}
