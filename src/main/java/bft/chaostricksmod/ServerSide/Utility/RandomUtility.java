package bft.chaostricksmod.ServerSide.Utility;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class RandomUtility {
    /**
     * Both ends are included, e.g. (2,4) gives 2, 3 or 4; if right < left, returns left.
     */
    public static int getFromRangeInclusive(RandomSource rand, int left, int right) {
        return right >= left ? left + rand.nextInt(right - left + 1) : left;
    }

    /**
     * a scales x, b scales z and c scales y; y is the polar axis.
     */
    private static Vector3f getPointAtEllipsoid(float a, float b, float c, float thetaRad, float phiRad) {
        return new Vector3f(
                a * Mth.sin(thetaRad) * Mth.cos(phiRad),
                c * Mth.cos(thetaRad),
                b * Mth.sin(thetaRad) * Mth.sin(phiRad)
        );
    }

    /**
     * Random angles, then a point between the inner and outer ellipsoid surfaces at them; points
     * are not uniform in volume.
     */
    public static Vec3 getRandomPointAtEllipsoid(RandomSource rand, float minRadiusX, float maxRadiusX, float minRadiusY, float maxRadiusY, float minRadiusZ, float maxRadiusZ) {
        float theta = rand.nextFloat() * (float)Math.PI;
        float phi = rand.nextFloat() * (float)Math.PI * 2;

        Vector3f innerBorder = getPointAtEllipsoid(minRadiusX, minRadiusZ, minRadiusY, theta, phi);
        Vector3f outBorder = getPointAtEllipsoid(maxRadiusX, maxRadiusZ, maxRadiusY, theta, phi);

        float dx = outBorder.x() - innerBorder.x();
        float dy = outBorder.y() - innerBorder.y();
        float dz = outBorder.z() - innerBorder.z();
        // range is the part of the gap toward the outer border, drawn from [0,1).
        float range = rand.nextFloat();
        return new Vec3(
                innerBorder.x() + range * dx,
                innerBorder.y() + range * dy,
                innerBorder.z() + range * dz
        );
    }
}
