// Stand-in for the game's PackOutput: the folder a data run writes into.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.Identifier;

public record PackOutput(Path outputFolder) {
    /** The file of an id: {@code <root>/<ns>/<dir>/<path>.json}, e.g. root "assets", dir "models". */
    public Path file(String root, String dir, Identifier id) {
        return outputFolder.resolve(root).resolve(id.getNamespace()).resolve(dir).resolve(id.getPath() + ".json");
    }
}
