/*
 * Abstract base for the read-only lists; all list behaviour comes from AbstractList.
 */
package collections;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList<Object> {
}
