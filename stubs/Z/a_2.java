// Stands in for LoaderManager's LoaderInfo, the LiveData a loader delivers to.
package Z;

public class a_2 extends androidx.lifecycle.y_2 {
}
