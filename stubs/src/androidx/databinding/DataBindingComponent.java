// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime): the marker interface
// for objects that supply binding adapters. This project binds no adapters through it, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
