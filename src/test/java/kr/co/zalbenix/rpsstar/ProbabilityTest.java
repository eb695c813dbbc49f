/*
 * Calls prob_al 5000 times, checking each call returns two different numbers from 1 to 10, and
 * that every number turns up at least once on each side.
 */
package kr.co.zalbenix.rpsstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProbabilityTest {

    @Test
    public void drawsTwoDifferentNumbersEachOfOneToTen() {
        Probability probability = new Probability();
        // Rows are the two sides, indexed by the number drawn; index 0 stays unused.
        int[][] drawn = new int[2][11];
        for (int i = 0; i < 5000; i++) {
            int[] picks = probability.prob_al();
            assertEquals(2, picks.length);
            assertNotEquals(picks[0], picks[1]);
            for (int side = 0; side < 2; side++) {
                assertTrue(picks[side] >= 1 && picks[side] <= 10);
                drawn[side][picks[side]]++;
            }
        }
        for (int side = 0; side < 2; side++) {
            for (int pick = 1; pick <= 10; pick++) assertTrue(drawn[side][pick] > 0);
        }
    }
}
