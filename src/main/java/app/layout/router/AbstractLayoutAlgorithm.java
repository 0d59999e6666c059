package app.layout.router;

import app.core.Router;
import app.core.RouterSettings;
import app.options.LayoutOptions;
import app.table.GraphModel;

/**
 * A layout module: its options, and the graph it lays out.
 */
public abstract class AbstractLayoutAlgorithm {
   private final String moduleName;
   private boolean portIntersectionEnabled;
   private LayoutOptions options;
   private GraphModel graph;

   protected AbstractLayoutAlgorithm(String moduleName) {
      this.moduleName = moduleName;
   }

   public String getModuleName() {
      return this.moduleName;
   }

   public void setPortIntersectionEnabled(boolean enabled) {
      this.portIntersectionEnabled = enabled;
   }

   /**
    * Created once, on the first call.
    */
   public LayoutOptions getOptions() {
      if (this.options == null) {
         this.options = this.createDefaultOptions();
      }

      return this.options;
   }

   public GraphModel getGraph() {
      return this.graph;
   }

   /**
    * The start: keeps the graph and lays it out.
    */
   public void doLayout(GraphModel graph) {
      this.graph = graph;
      this.runLayout();
   }

   protected void launchLayout(RouterSettings settings) {
      new Router(settings, this.portIntersectionEnabled).route(this.graph);
   }

   protected abstract LayoutOptions createDefaultOptions();

   protected abstract void runLayout();
}
