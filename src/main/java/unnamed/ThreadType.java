package unnamed;

/** AOE 客户端线程的类型 */
enum ThreadType {
	EAoiGwInfoGetter
}
