/*
 * Models an operation's outcome as one of three subclasses: the Empty singleton, an Error with a
 * required code and optional JSON detail, or a Success holding a typed value. Each subclass
 * defines value equality, hashing and a readable toString over its own fields.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;

public abstract class Result<T> {
   public Result() {
   }

   public static final class Empty extends Result {
      /**
       * Single shared instance; equals also accepts any other Empty, so a second instance still
       * compares equal.
       */
      public static final Empty INSTANCE = new Empty();

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Empty) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         // A constant hash, consistent with equals because all Empty values are equal.
         return -1142372421;
      }

      @Override
      public final String toString() {
         return "Empty";
      }
   }

   public static final class Error extends Result {
      public final String errorCode;
      public final JsonElement errorData;

      public Error(String errorCode, JsonElement errorData) {
         // errorCode must be non-null, while errorData may be null.
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.errorCode = errorCode;
         this.errorData = errorData;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Error)) {
            return false;
         } else {
            var that = (Error)other;
            String otherErrorCode = that.errorCode;
            if (!Intrinsics.areEqual(this.errorCode, otherErrorCode)) {
               return false;
            } else if (!Intrinsics.areEqual(this.errorData, that.errorData)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         // The hash is errorCode * 31 + the errorData hash, with a null errorData contributing 0;
         // for code "a" (97) and null data this yields 3007.
         int result = this.errorCode.hashCode();
         JsonElement data = this.errorData;
         if (data == null) {
            result *= 31;
         } else {
            result = data.hashCode() + result * 31;
         }

         return result;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("Error(errorCode=");
         builder.append(this.errorCode);
         builder.append(", errorData=");
         builder.append(this.errorData);
         builder.append(')');
         return builder.toString();
      }
   }

   public static final class Success<T> extends Result<T> {
      public final T data;

      /**
       * data may be null; equals and hashCode both allow for it.
       */
      public Success(T data) {
         this.data = data;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Success)) {
            return false;
         } else {
            var that = (Success)other;
            if (!Intrinsics.areEqual(this.data, that.data)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         T value = this.data;
         int hash;
         if (value == null) {
            // A null value hashes to 0, so two successes holding null are equal and share a hash.
            hash = 0;
         } else {
            hash = value.hashCode();
         }

         return hash;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("Success(data=");
         builder.append(this.data);
         builder.append(')');
         return builder.toString();
      }
   }
}
