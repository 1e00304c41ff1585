// Stand-in for android.arch.paging.PagedList (android.arch.paging:runtime, not served in a form that fits): the
// app only reads a PagedList as a List of the loaded items, so it is an abstract list.
package android.arch.paging;

import java.util.AbstractList;

public abstract class PagedList<T> extends AbstractList<T> {
}
