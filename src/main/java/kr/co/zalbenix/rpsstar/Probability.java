/*
 * Supplies the two move numbers for a rock-scissors-paper-star round: both lie in 1..10 and never
 * match.
 */
package kr.co.zalbenix.rpsstar;

public class Probability {

    // 1~10을 섞은 뒤 앞의 두 수를 뽑는다
    public int[] prob_al() {
        int prob[] = new int[10];
        int prob_arr[] = new int[2];
        int temp;

        for (int i = 0; i < prob.length; i++) {
            prob[i] = i + 1;
        }
        // Each pass swaps slot 0 with a random slot from 0 to 9, possibly itself.
        for (int i = 0; i < 2000; i++) {
            int j = (int) (Math.random() * 10);
            temp = prob[0];
            prob[0] = prob[j];
            prob[j] = temp;

        }
        for(int i=0; i<prob_arr.length; i++){
            prob_arr[i] = prob[i];
        }
        return prob_arr;
    }
}
