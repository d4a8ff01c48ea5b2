/*
 * Turns decimal odds into a reduced numerator/denominator pair by counting the digits after the
 * decimal point in the formatted value, and can shift the result by whole numbers. Reduction uses
 * Euclid's gcd on int values.
 */
package com.dalmenia.betdroid_lib.util;

/** Converts decimal odds into a reduced fraction. */
public class Fraction {
    private static final String DECIMAL_DIVIDER = ".";
    private final long denominator;
    private final long numerator;

    private Fraction(long numerator, long denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public static Fraction getInstance(double dvalue) {
        String finalValue = formatDecimalOdds(dvalue);
        // Only one trailing zero is removed. Example: if the odds format as 2.50, this gives 2.5,
        // so the denominator is 10, the numerator is round(10 * 2.5) = 25, and dividing both by
        // the gcd of 5 gives 5/2. A format of 2.00 gives 2.0, with denominator 10 and numerator
        // 20, reduced to 2/1.
        finalValue = removeEnd( finalValue, "0" );
        int decimalPosition = finalValue.indexOf( DECIMAL_DIVIDER);
        final Fraction fraction;
        if (decimalPosition == -1) {
            // A whole number
            long value = (int)dvalue;
            fraction = new Fraction( value, 1 );
        } else {
            int denominator = (int) Math.pow(10, finalValue.substring( decimalPosition+1).length() );
            int numerator  = (int) Math.round(denominator * dvalue );
            int divisor = gcd( numerator, denominator );
            fraction = new Fraction( numerator / divisor, denominator / divisor );
        }
        return fraction;
	}

	public Fraction addInt(int value) {
		long denom = denominator;
		// Adds value times the denominator to the numerator and reduces again. Example: 5/2 with
		// -1 gives 3/2.
		long num = numerator + value * denominator;
		int divisor = gcd((int)num, (int)denom);
		return new Fraction( num/divisor, denom/divisor);
	}

	public Fraction substractInt(int value) {
		return addInt( -value );
	}

	private static int gcd(int a, int b) {
		return b == 0 ? a : gcd(b, a % b);
	}

    public static String removeEnd(final String str, final String remove) {
        if (str.length() == 0 || remove.length() == 0 || ! str.endsWith(remove) )
        { return str; }
        return str.substring  (0, str.length() - remove.length());
    }

    private static String formatDecimalOdds( double odds )
    {
        return UiHelper.doubleToStringFormatter().format( odds );
    }

	@Override
    public String toString()
    {
		return numerator + "/" + denominator;
	}
}
