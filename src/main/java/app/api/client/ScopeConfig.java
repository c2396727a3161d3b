package app.api.client;

import androidx.annotation.NonNull;

/**
 * Package and scope names with an optional flag. All fields are set once in the constructor.
 */
public final class ScopeConfig {
   @NonNull
   public final String packageName;
   @NonNull
   public final String scopeName;
   public final int flags;
   public final boolean optional;

   public ScopeConfig(@NonNull String packageName, @NonNull String scopeName, boolean optional, int flags) {
      this.packageName = packageName;
      this.scopeName = scopeName;
      this.optional = optional;
      this.flags = flags;
   }

   @NonNull
   public final String getPackageName() {
      return this.packageName;
   }

   public final int getFlags() {
      return this.flags;
   }

   @NonNull
   public final String getScopeName() {
      return this.scopeName;
   }

}
