// Stand-in for AndroidX browser's custom-tabs callback (type only).
package a;

public interface f_2 {
}
