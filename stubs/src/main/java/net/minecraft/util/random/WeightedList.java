// Stand-in for the game's WeightedList: the choices of a MultiVariant.
package net.minecraft.util.random;

import java.util.List;

public record WeightedList<E>(List<E> values) {
    public static <E> WeightedList<E> of(E value) { return new WeightedList<>(List.of(value)); }
}
