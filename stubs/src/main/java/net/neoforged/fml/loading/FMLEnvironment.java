// Stands in for NeoForge's FMLEnvironment: the side the game runs as, which the host sets.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {

    /**
     * Settable, defaulting to server; NeoForge fixes it at launch.
     */
    private static Dist dist = Dist.DEDICATED_SERVER;

    public static Dist getDist() { return dist; }
    public static void setDist(Dist side) { dist = side; }
}
