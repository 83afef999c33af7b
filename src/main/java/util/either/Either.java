package util.either;

import java.util.Arrays;

import com.google.common.base.Objects;
import com.google.common.base.Optional;

/**
   Holds a value in either the left or the right branch; the other branch is empty.
 **/
public final class Either<L, R> {
    // An absent branch is represented by an empty `Optional`.

    public final Optional<L> left;
    public final Optional<R> right;

    /**
     * The constructor does not check that exactly one branch is present; the factories below are
     * what keep that rule.
     */
    public Either(Optional<L> left, Optional<R> right) {
        this.left = left;
        this.right = right;
    }

    // Construct a value of type `Either<L, R>` by putting a value into the left branch.
    public static <L, R> Either<L, R> left(L left) {
        // A null value is rejected here, so a present branch never holds null.
        return new Either<L, R>(Optional.of(left), Optional.<R>absent());
    }

    // Construct a value of type `Either<L, R>` by putting a value into the right branch.
    public static <L, R> Either<L, R> right(R right) {
        return new Either<L, R>(Optional.<L>absent(), Optional.of(right));
    }

    @Override public final boolean equals(Object object) {
        if (!(object instanceof Either)) {
            return false;
        } else {
            Either<?, ?> that = (Either<?, ?>) object;
            return Objects.equal(left, that.left) && Objects.equal(right, that.right);
        }
    }

    @Override public final int hashCode() {
        // Both branches feed the hash, so Left(x) and Right(x) usually hash differently, matching
        // equals.
        return Arrays.hashCode(new Object[] { left, right });
    }

    @Override public final String toString() {
        // When the left branch is empty, the right one is read; an Either with both branches empty
        // fails here.
        return left.isPresent() ?
               String.format("Left(%s)", left.get()) :
               String.format("Right(%s)", right.get());
    }
}
