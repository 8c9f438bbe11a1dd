// Stands in for MPAndroidChart's Description (R8-shortened c5.c): the chart's description label,
// which carries no text here, so only its enabled flag matters.
package c5;

public class c_2 extends b_2 {
}
