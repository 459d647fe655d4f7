// Stand-in for the game's Property: a named block state property with a fixed set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String getName() {
        return name;
    }

    public List<T> getPossibleValues() {
        return values;
    }

    /** The value as the state's text and the blockstate files write it. */
    public String getName(T value) {
        return value instanceof Enum<?> e ? e.name().toLowerCase() : value.toString();
    }

    @Override
    public String toString() {
        return name;
    }
}
