package com.zendetra.fancyland.multimedia.fftpack;

/*
 * Cosine quarter-wave transforms of a sequence of n doubles, computed directly from their
 * definitions:
 *   cosqf: x[i] = x[0] + 2 * sum(k=1..n-1) x[k] * cos((2i+1) k pi / 2n)
 *   cosqb: x[i] = 4 * sum(k=0..n-1) x[k] * cos((2k+1) i pi / 2n)
 * so cosqf followed by cosqb gives 4n times the input.
 */
public class RealDoubleFFT_Even_Odd
{
	protected int ndim;
	/* cos(j pi / 2n) for j = 0 .. 4n-1: one whole period, indexed modulo 4n. */
	protected double[] wavetable;

	public RealDoubleFFT_Even_Odd(int n)
	{
		ndim = n;
		wavetable = new double[4 * n];
		for (int j = 0; j < 4 * n; j++)
		{
			wavetable[j] = Math.cos(j * Math.PI / (2 * n));
		}
	}

	void cosqf(int n, double[] x, double[] wtable)
	{
		// Every output depends on all inputs, so results go to a copy first. Each transform costs
		// n*n multiplications.
		double[] y = new double[n];
		for (int i = 0; i < n; i++)
		{
			double sum = x[0];
			for (int k = 1; k < n; k++)
			{
				// (2i+1)k is reduced modulo the 4n-entry period. The product is taken as a long so
				// it cannot overflow before the modulo. For example n=4, i=1, k=3 gives 9, which
				// is cos(9pi/8).
				sum += 2 * x[k] * wtable[(int) ((long) (2 * i + 1) * k % (4 * n))];
			}
			y[i] = sum;
		}
		System.arraycopy(y, 0, x, 0, n);
	}

	void cosqb(int n, double[] x, double[] wtable)
	{
		double[] y = new double[n];
		for (int i = 0; i < n; i++)
		{
			double sum = 0;
			for (int k = 0; k < n; k++)
			{
				// Same table lookup as in cosqf, with the roles of i and k swapped.
				sum += 4 * x[k] * wtable[(int) ((long) (2 * k + 1) * i % (4 * n))];
			}
			y[i] = sum;
		}
		System.arraycopy(y, 0, x, 0, n);
	}
}
