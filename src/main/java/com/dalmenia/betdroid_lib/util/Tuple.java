/*
 * Value holders compared by content: AB extends One with a second field, and of() builds a pair
 * without repeating the type arguments.
 */
package com.dalmenia.betdroid_lib.util;

/**
 * Small immutable value tuples: One holds a single value, AB a pair.
 */
public final class Tuple {

    private Tuple() {
    }

    public static class One<A> {
        public final A a;

        public One(A a) {
            this.a = a;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The exact class check means an AB never equals a One with the same a, and it makes
            // the cast in AB.equals safe.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            return java.util.Objects.equals(a, ((One<?>) o).a);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(a);
        }
    }

    public static class AB<A, B> extends One<A> {
        public final B b;

        public AB(A a, B b) {
            super(a);
            this.b = b;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o) && java.util.Objects.equals(b, ((AB<?, ?>) o).b);
        }

        @Override
        public int hashCode() {
            // Mixes in b with the usual 31 multiplier, so pairs that differ only in b usually hash
            // differently.
            return 31 * super.hashCode() + java.util.Objects.hashCode(b);
        }
    }

    public static <A, B> AB<A, B> of(A a, B b) {
        return new AB<>(a, b);
    }
}
