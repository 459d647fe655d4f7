// Stand-in for the game's ItemModelGenerators: handed to registerModels, unused by the project.
package net.minecraft.client.data.models;

public class ItemModelGenerators {
}
