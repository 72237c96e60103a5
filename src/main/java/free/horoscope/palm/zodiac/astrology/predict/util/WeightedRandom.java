/*
 * Random helpers: a uniform int below a bound, and a weighted pick between indices.
 * pickIndexByWeight builds the running fractions of the total weight, adds one uniform random
 * number to them, sorts the list, and returns where that number lands.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Picks random indices based on their weight.
 */
public class WeightedRandom {

    private static final Random random = new Random();

    public static int randomInt(int bound){
        // bound must be positive. The result lies in 0..bound-1.
        return random.nextInt(bound);

    }

    /**
     * Default weights are 0.7 and 0.3.
     */
    public static int pickWithDefaultWeights(){
        List<Double> defWeights = new ArrayList<>();
        defWeights.add(0.7);
        defWeights.add(0.3);
        // Returns 0 about 70% of the time and 1 about 30%.
        int index = pickIndexByWeight(defWeights);
        return index;
    }

    /**
     * return the index in input list.
     */
    private static int pickIndexByWeight(List<Double> weights) {
        List<Double> weightsCopy = new ArrayList<>();

        Double sum = 0.0;
        for (Double weight : weights) {
            sum += weight;
        }

        // All-zero weights always pick index 0.
        if (sum == 0) return 0;

        Double normalizedSum = 0.0;
        for (Double weight : weights) {
            normalizedSum += weight;
            // For weights 0.7 and 0.3, the running fractions are [0.7, 1.0].
            weightsCopy.add(normalizedSum / sum);
        }

        double rand = Math.random();
        weightsCopy.add(rand);
        Collections.sort(weightsCopy);
        // rand 0.4 sorts to [0.4, 0.7, 1.0], giving index 0. rand 0.85 sorts to [0.7, 0.85, 1.0],
        // giving index 1.
        return weightsCopy.indexOf(rand);
    }


}
