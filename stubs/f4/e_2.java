// Stands in for Play services' IAccountAccessor.
package f4;

import android.os.IInterface;

public interface e_2 extends IInterface {
}
