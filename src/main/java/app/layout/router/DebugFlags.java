/*
 * Holds one mutable static switch, false by default, shared process-wide.
 */
package app.layout.router;

public final class DebugFlags {
   public static boolean enabled = false;

   private DebugFlags() {
   }
}
