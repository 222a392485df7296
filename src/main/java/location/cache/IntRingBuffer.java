package location.cache;

import java.util.Arrays;

public class IntRingBuffer {

	// content data ring buffer
	public int[] buffer;

	// buffer capacity
	public int capacity;

	// next write slot; once the buffer is full it is also the oldest element
	public int head;

	// number of items added so far (saturates at Integer.MAX_VALUE)
	public int count;

	// sum of the elements currently held
	public int sum;

	public IntRingBuffer(int capacity) {

		if (capacity <= 0) {
			throw new IllegalArgumentException("cacheSize max > 0.");
		}

		this.capacity = capacity;
		this.buffer = new int[capacity];
		reset();
	}

	public void reset() {
		head = 0;
		count = 0;
		sum = 0;
		Arrays.fill(buffer, 0);
	}

	public int getCapacity() {
		return capacity;
	}

	public int size() {
		return (count >= capacity) ? capacity : count;
	}

	public final int physicalIndex(int index) {
		if (count < capacity) {
			return index;
		} else {
			// Once full, logical index 0 is the oldest item at head, e.g. capacity 4, head 1,
			// index 3 maps to slot 0.
			return (head + index + capacity) % capacity;
		}
	}

	public int get(int index) {

		int size = size();
		if (index < 0 || index >= size) {
			throw new ArrayIndexOutOfBoundsException("cache max size is " + capacity + ",current size is " + size() + ",index is " + index);
		}

		return buffer[physicalIndex(index)];
	}

	public void add(int item) {

		// Removing the overwritten value keeps sum equal to the held elements; unfilled slots are
		// zero from reset.
		sum -= buffer[head];
		sum += item;

		buffer[head] = item;

		if (++head == capacity) {
			head = 0;
		}

		// Stops at the limit so count never overflows negative, which would break size().
		if (count < Integer.MAX_VALUE) {
			++count;
		}
	}
}
