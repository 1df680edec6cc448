/*
 * Checks RealDoubleFFT_Odd_Odd against a direct sum. Forward is compared with the sine
 * quarter-wave formula, and forward then back must return the input scaled by 4n.
 */
package com.zendetra.fancyland.multimedia.fftpack;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class FftTest {

    private static final double[] INPUT = {0.5, -1.25, 3, 2, -0.75};

    @Test
    public void forwardIsTheSineQuarterWaveTransform() {
        int n = INPUT.length;
        double[] expected = new double[n];
        for (int i = 0; i < n; i++) {
            // y[i] = (-1)^i * x[n-1] + 2 * sum over k < n-1 of x[k] * sin((2i+1)(k+1)pi/(2n)). The
            // last input gets no sine term, only an alternating sign.
            expected[i] = (i % 2 == 0 ? 1 : -1) * INPUT[n - 1];
            for (int k = 0; k < n - 1; k++) {
                expected[i] += 2 * INPUT[k] * Math.sin((2 * i + 1) * (k + 1) * Math.PI / (2 * n));
            }
        }
        double[] x = INPUT.clone();
        new RealDoubleFFT_Odd_Odd(n).ft(x);
        assertArrayEquals(expected, x, 1e-9);
    }

    @Test
    public void forwardThenBackIsFourNTimesTheInput() {
        // The one-element case {1.5} must come back as 4 * 1 * 1.5 = 6.
        for (double[] input : new double[][]{INPUT, {1.5}}) {
            int n = input.length;
            double[] x = input.clone();
            RealDoubleFFT_Odd_Odd fft = new RealDoubleFFT_Odd_Odd(n);
            fft.ft(x);
            fft.bt(x);
            double[] expected = new double[n];
            for (int i = 0; i < n; i++) {
                // The pair is not normalised, so the round trip multiplies each value by 4n; for
                // the five-element input that is 20.
                expected[i] = 4 * n * input[i];
            }
            assertArrayEquals(expected, x, 1e-9);
        }
    }
}
