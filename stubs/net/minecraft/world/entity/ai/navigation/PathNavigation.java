// Stand-in for the game (Minecraft): a mob's path following.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    private boolean done;

    public void stop() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
