package types

import typesystem.KotlinTypeMarker
import typesystem.SimpleTypeMarker

/** A simple (non-flexible) type. */
interface ClassDescriptor : SimpleTypeMarker

/** A flexible type, given by its lower and upper bounds. */
interface FlexibleTypeDescriptor : KotlinTypeMarker
