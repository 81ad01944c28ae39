// Stand-in for Minecraft's RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
    RecipeType<AbstractCookingRecipe> SMELTING = new RecipeType<>() {};
}
