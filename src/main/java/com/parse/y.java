/*
 * Adds or compares two boxed numbers that may be of different kinds. Both operands are checked
 * against each type from widest to narrowest, and the arithmetic is done in the first type that
 * either of them has.
 */
package com.parse;

/**
 * Operations on the {@link Number} type. Since the two numbers may be of different types,
 * each operation promotes both to the "highest" number type of the two and operates on that type.
 */
class y {
    // Adds two numbers.
    static Number a(Number a, Number b) {
        // Double wins over every other kind, so a(Integer 2, Double 1.5) returns the Double 3.5.
        if (a instanceof Double || b instanceof Double) {
            return a.doubleValue() + b.doubleValue();
        } else if (a instanceof Float || b instanceof Float) {
            return a.floatValue() + b.floatValue();
        } else if (a instanceof Long || b instanceof Long) {
            return a.longValue() + b.longValue();
        } else if (a instanceof Integer || b instanceof Integer) {
            return a.intValue() + b.intValue();
        } else if (a instanceof Short || b instanceof Short) {
            // Java promotes short and byte sums to int, so this branch and the next return an
            // Integer, not a Short or a Byte.
            return a.shortValue() + b.shortValue();
        } else if (a instanceof Byte || b instanceof Byte) {
            return a.byteValue() + b.byteValue();
        }
        // Reached only when neither operand is one of the six boxed types.
        throw new RuntimeException("Unknown number type.");
    }

    // Compares two numbers: negative if a < b, zero if equal, positive if a > b.
    static int b(Number a, Number b) {
        if (a instanceof Double || b instanceof Double) {
            return (int) Math.signum(a.doubleValue() - b.doubleValue());
        } else if (a instanceof Float || b instanceof Float) {
            return (int) Math.signum(a.floatValue() - b.floatValue());
        } else if (a instanceof Long || b instanceof Long) {
            long signum = a.longValue() - b.longValue();
            return signum < 0 ? -1 : signum > 0 ? 1 : 0;
        } else if (a instanceof Integer || b instanceof Integer) {
            // This branch and the two below return the raw difference: 5 against 2 gives 3.
            // Callers should test only the sign.
            return a.intValue() - b.intValue();
        } else if (a instanceof Short || b instanceof Short) {
            return a.shortValue() - b.shortValue();
        } else if (a instanceof Byte || b instanceof Byte) {
            return a.byteValue() - b.byteValue();
        }
        throw new RuntimeException("Unknown number type.");
    }
}
