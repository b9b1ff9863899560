// Stand-in for AndroidAutoSize's me.jessyan.autosize.unit.Subunits (the library is not served here).
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    PT
}
