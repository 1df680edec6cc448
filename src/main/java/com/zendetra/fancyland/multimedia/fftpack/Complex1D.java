package com.zendetra.fancyland.multimedia.fftpack;

/* This class is just a container for two arrays which stand for the
 * real and imaginary parts of a complex array. 
 */
public class Complex1D {
	/**
	 * Index i of x and y together forms the i-th complex value.
	 */
	public double[] x; // real part of data
	public double[] y; // imaginary part of data
}
