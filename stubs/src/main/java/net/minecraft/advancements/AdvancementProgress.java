// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft.advancements;

public class AdvancementProgress {
    /**
     * One flag, not Minecraft's per-criterion progress.
     */
    private boolean done;

    public boolean isDone() { return done; }
    public void revokeProgress() { done = false; }

    public boolean grantProgress() {
        boolean changed = !done;
        done = true;
        return changed;
    }
}
