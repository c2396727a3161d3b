package app.api.client;

import androidx.annotation.NonNull;

/**
 * The service to bind: a package, the action of its service and an optional flag, with the bind
 * flags. All fields are set once in the constructor.
 */
public final class ScopeConfig {
   @NonNull
   public final String packageName;
   @NonNull
   public final String action;
   public final int flags;
   public final boolean optional;

   public ScopeConfig(@NonNull String packageName, @NonNull String action, boolean optional, int flags) {
      this.packageName = packageName;
      this.action = action;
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
   public final String getAction() {
      return this.action;
   }

}
