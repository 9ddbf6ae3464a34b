/*
 * A Random whose nextDouble() and nextInt(bound) results can be replaced by caller-given
 * functions. Each method falls back to the normal Random result when its function is null.
 */
package de.cynotor.vanillastructureapi;

import java.util.Random;
import java.util.function.Function;
import java.util.function.Supplier;

public class AlwaysTrueRandom extends Random {

    Supplier<Double> nextDoubleSupplier;
    Function<Integer, Integer> nextIntFunction;
    public AlwaysTrueRandom(Supplier<Double> nextDoubleSupplier, Function<Integer, Integer> nextIntFunction) {
        this.nextDoubleSupplier = nextDoubleSupplier;
        this.nextIntFunction = nextIntFunction;
    }


    @Override
    public double nextDouble() {
        if(nextDoubleSupplier != null) {
            return nextDoubleSupplier.get();
        }
        return super.nextDouble();
    }

    @Override
    public int nextInt(int bound) {
        // The bound is handed to the function unchanged, and nothing checks that the answer stays
        // within 0 to bound-1.
        if(nextIntFunction != null) {
            return nextIntFunction.apply(bound);
        }
        return super.nextInt(bound);
    }
}
