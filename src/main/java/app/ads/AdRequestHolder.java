/*
 * Holds a request object, built once at construction from a field of the given listener.
 */
package app.ads;

import androidx.appcompat.app.MergedPartMenuListener;

import s5.a2_2;
import s5.b2_2;

public final class AdRequestHolder {

	public final b2_2 adRequest;

	public AdRequestHolder(MergedPartMenuListener b) {
		this.adRequest = new b2_2((a2_2) b.m);
	}
}
