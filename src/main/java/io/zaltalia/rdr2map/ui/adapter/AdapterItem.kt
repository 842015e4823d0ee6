/*
 * Declares an empty sealed base class whose subclasses the compiler restricts to a closed set.
 */
package io.zaltalia.rdr2map.ui.adapter

sealed class AdapterItem {

}
