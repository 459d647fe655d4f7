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

    /**
     * Only the one- and three-property forms exist here; the game's PropertyDispatch also offers
     * the two-, four- and five-property forms.
     */
    public static <A extends Comparable<A>, B extends Comparable<B>, C extends Comparable<C>> C3<A, B, C> initial(
            Property<A> first, Property<B> second, Property<C> third) {
        return new C3<>(new PropertyDispatch<>(first, second, third));
    }

    @SuppressWarnings("unchecked")
    public PropertyDispatch<T> generate(Function<T, MultiVariant> function) {
        generate(List.of(), "", values -> function.apply((T) values.get(0)));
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
            // Builds keys such as "facing=up,lit=true" in the order the properties were given.
            // Because every value of every property is visited, generate always fills every
            // combination.
            generate(longer, (key.isEmpty() ? "" : key + ",") + property.getName() + "=" + valueName(property, value), function);
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends Comparable<V>> String valueName(Property<V> property, Object value) {
        return property.getName((V) value);
    }

    /** Three properties; generate's callback gets their values in this order. */
    public static final class C3<A, B, C> {
        private final PropertyDispatch<Object> dispatch;

        private C3(PropertyDispatch<Object> dispatch) { this.dispatch = dispatch; }

        @SuppressWarnings("unchecked")
        public PropertyDispatch<Object> generate(TriFunction<A, B, C> function) {
            dispatch.generate(List.of(), "", values -> function.apply((A) values.get(0), (B) values.get(1), (C) values.get(2)));
            return dispatch;
        }
    }

    public interface TriFunction<A, B, C> {
        MultiVariant apply(A first, B second, C third);
    }
}
