/*
 * Empty marker interface; implementers gain no members by declaring it.
 */
package app.ui.diy

interface DiyFragmentInjector
