package com.zendetra.fancyland.multimedia.fftpack;

/*
 * Sine quarter-wave transform, built on the cosine quarter-wave
 * routines of RealDoubleFFT_Even_Odd.
 */
public class RealDoubleFFT_Odd_Odd extends RealDoubleFFT_Even_Odd
{
	public RealDoubleFFT_Odd_Odd(int n) {
		super(n);
	}


	/* does a fast Fourier transform of a sequence of doubles.
	 * x: the sequence of doubles.
	 */
	public void ft(double[] x)
	{
		// Transforms x in place over its first ndim values, using the wavetable set up in the
		// superclass.
		sinqf(ndim, x, wavetable);
	}

	/* does a fast Fourier back-transform of the double sequence x.
	 * x: the sequence of doubles.
	 */
	public void bt(double[] x)
	{
		sinqb(ndim, x, wavetable);
	}
	
	/* does a fast Fourier transform of a double sequence x.
	 * x: the sequence of doubles.
	 */
	void sinqf( int n, double[] x, double[] wtable )
	{
		  int       k, kc, ns2 ;
		  double      xhold ;
		  
		  // A single value is left unchanged.
		  if ( n == 1 ) return ;
		  ns2 = n / 2 ;
		  // Reverses the order: for n=5, 0↔4 and 1↔3 are swapped and 2 stays.
		  for ( k=0; k<ns2; k++)
		  {
			  kc      = n - k - 1 ;
			  xhold   = x[k] ;
			  x[k]   = x[kc] ;
			  x[kc]  = xhold ;
		  }
		  cosqf(n,x,wtable) ;
		  for ( k=1; k<n; k+=2)
		  {
			  x[k] = -x[k] ;
		  }
	}

	/* does a fast Fourier back-transform of a double sequence x.
	 * x: the sequence of doubles.
	 */
	void sinqb( int n, double[] x, double[] wtable )
	{
		int       k, kc, ns2m;
		double      xhold ;
		
		if ( n <= 1 )
		{
			// Unlike sinqf, a single value is scaled by 4.
			x[0] *= 4.0 ;
			return  ;
		}
		ns2m = n / 2 ;
		// Undoes sinqf in reverse order: flip the signs, run the cosine back-transform, then
		// reverse.
		for ( k=1; k<n; k+=2 )
		{
			x[k] = -x[k] ;
		}
		cosqb(n,x,wtable);
		for ( k=0; k<ns2m; k++)
		{
			kc        = n - k - 1 ;
			xhold     = x[k] ;
			x[k]     = x[kc] ;
			x[kc]    = xhold ;
		}
	}
}
