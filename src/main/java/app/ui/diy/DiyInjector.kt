/*
 * Declares nothing; it serves only as a type for implementers.
 */
package app.ui.diy

interface DiyInjector
