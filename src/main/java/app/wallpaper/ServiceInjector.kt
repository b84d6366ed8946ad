/*
 * Member-less interface, so implementing it adds no obligations at all.
 */
package app.wallpaper

interface ServiceInjector
