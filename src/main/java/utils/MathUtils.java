package utils;

import java.util.List;

public class MathUtils {

	/**
	 * Euclid's greatest common divisor of a and b, stopping once the divisor is at or under limit.
	 */
	public static long gcd(long limit, long a, long b) {
		if (b <= limit) {
			return a;
		}
		return gcd(limit, b, a % b);
	}

	/**
	 * The mean of the values, 0 for an empty list.
	 */
	public static float averageFloat(List<Float> values) {
		if (values.isEmpty()) {
			return 0.0F;
		}
		float sum = 0.0F;
		for (float value : values) {
			sum += value;
		}
		return sum / values.size();
	}
}
