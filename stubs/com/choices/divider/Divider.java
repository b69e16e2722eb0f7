// Stand-in for RecyclerView_Divider (choices) Divider: the size and colour of one divider line.
package com.choices.divider;

public class Divider {
    final int size;
    final int color;

    private Divider(int size, int color) {
        this.size = size;
        this.color = color;
    }

    public static class Builder {
        private int size = 1;
        private int color;

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Divider build() {
            return new Divider(size, color);
        }
    }
}
