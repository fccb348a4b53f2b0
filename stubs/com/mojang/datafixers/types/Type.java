// Stand-in for the host (DataFixerUpper): a data type, passed as null when building block-entity types.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
