/*
 * Defines a GraphQL mutation for the Apollo Android client that sends up to thirteen optional
 * member settings and maps the member record that comes back. Callers either fill a Builder or
 * pass Input wrappers straight to the constructor, and both paths end in one immutable Variables
 * object that supplies the request values. The response is read top-down by Data.Mapper, which
 * calls SetMember.Mapper, then Member.Mapper, then Agree.Mapper in nesting order. Each response
 * class pairs a static $responseFields table with a mapper that reads by index and a marshaller
 * that writes in the same order, so table, mapper and marshaller must change together. Response
 * objects are immutable and cache their toString and hashCode results.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import io.lorrerel.common.type.CustomType;
import io.lorrerel.common.type.GDPRInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type arguments use Data for both the raw and the wrapped result, so no conversion step sits
 * between parsing and the caller, and Variables carries the request values.
 */
@SuppressWarnings("unused")
public final class SetMemberMutation implements Mutation<SetMemberMutation.Data, SetMemberMutation.Data, SetMemberMutation.Variables> {
	/**
	 * Opaque identifier returned by operationId(); the client library can send it in place of the
	 * full text, so it is paired with the exact QUERY_DOCUMENT below and must be replaced whenever
	 * that text is edited.
	 */
	public static final String OPERATION_ID = "34809bd306c495367e9a018bb9694cc6dcb2303208c79322b61d733d3078e0d1";
	
	/**
	 * Every $variable declared here has a matching key in Variables.valueMap, in the marshaller
	 * and in the argument map of Data.$responseFields. The selection set (setMember, member,
	 * agree, each with __typename) matches the $responseFields tables of Data, SetMember, Member
	 * and Agree. Every variable is declared without "!", which is why each one may be omitted or
	 * sent as null. Editing this text without those tables puts the request and the parsing out of
	 * step.
	 */
	public static final String QUERY_DOCUMENT = "mutation setMember($projectId: String, $adid: String, $device: String, $network: String, $version: String, $model: String, $token: String, $push: Boolean, $night: Boolean, $ad: Boolean, $agree_termsofuse: Boolean, $agree_privacypolicy: Boolean, $gdpr: GDPRInput) {\n" +
		"  setMember(input: {projectId: $projectId, adid: $adid, device: $device, network: $network, version: $version, model: $model, token: $token, push: $push, night: $night, ad: $ad, agree_termsofuse: $agree_termsofuse, agree_privacypolicy: $agree_privacypolicy, gdpr: $gdpr}) {\n" +
		"    __typename\n" +
		"    member {\n" +
		"      __typename\n" +
		"      id\n" +
		"      push\n" +
		"      night\n" +
		"      ad\n" +
		"      agree {\n" +
		"        __typename\n" +
		"        termsofuse\n" +
		"        privacypolicy\n" +
		"        termsofuseAt\n" +
		"        privacypolicyAt\n" +
		"      }\n" +
		"    }\n" +
		"  }\n" +
		"}";
	
	/**
	 * Holds the same string as QUERY_DOCUMENT, with nothing appended.
	 */
	public static final String OPERATION_DEFINITION = QUERY_DOCUMENT;
	
	/**
	 * Returned by name(); the value matches the operation name setMember declared at the start of
	 * QUERY_DOCUMENT.
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		@NotNull
		@Override
		public String name() {
			return "setMember";
		}
	};
	
	/**
	 * Built once in the constructor and returned as-is by variables(), so the inputs of a given
	 * mutation never change after construction.
	 */
	private final Variables variables;
	
	/**
	 * Each argument is an Input wrapper rather than a raw value, so an absent input (left out of
	 * the request) stays distinct from an explicit null; the wrappers themselves must be non-null.
	 */
	public SetMemberMutation(@NotNull Input<String> projectId, @NotNull Input<String> adid, @NotNull Input<String> device, @NotNull Input<String> network, @NotNull Input<String> version, @NotNull Input<String> model, @NotNull Input<String> token, @NotNull Input<Boolean> push, @NotNull Input<Boolean> night, @NotNull Input<Boolean> ad, @NotNull Input<Boolean> agree_termsofuse, @NotNull Input<Boolean> agree_privacypolicy, @NotNull Input<GDPRInput> gdpr) {
		// Each check throws NullPointerException with its message before Variables is built, so a
		// mutation with a null wrapper is never created.
		Utils.checkNotNull(projectId, "projectId == null");
		Utils.checkNotNull(adid, "adid == null");
		Utils.checkNotNull(device, "device == null");
		Utils.checkNotNull(network, "network == null");
		Utils.checkNotNull(version, "version == null");
		Utils.checkNotNull(model, "model == null");
		Utils.checkNotNull(token, "token == null");
		Utils.checkNotNull(push, "push == null");
		Utils.checkNotNull(night, "night == null");
		Utils.checkNotNull(ad, "ad == null");
		Utils.checkNotNull(agree_termsofuse, "agree_termsofuse == null");
		Utils.checkNotNull(agree_privacypolicy, "agree_privacypolicy == null");
		Utils.checkNotNull(gdpr, "gdpr == null");
		variables = new Variables(projectId, adid, device, network, version, model, token, push, night, ad, agree_termsofuse, agree_privacypolicy, gdpr);
	}
	
	@Override
	public String operationId() {
		return OPERATION_ID;
	}
	
	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}
	
	@Override
	public Data wrapData(Data data) {
		return data;
	}
	
	@Override
	public Variables variables() {
		return variables;
	}
	
	/**
	 * A new mapper on each call; it is the entry point that reads setMember and, through the
	 * nested mappers, member and agree.
	 */
	@Override
	public ResponseFieldMapper<Data> responseFieldMapper() {
		return new Data.Mapper();
	}
	
	/**
	 * Starting point for the fluent path; every field of the returned Builder begins absent.
	 */
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}
	
	/**
	 * Mutable collector for the thirteen inputs. build() can be called more than once; each call
	 * passes the current field values to a new SetMemberMutation, and later setter calls do not
	 * affect mutations already built.
	 */
	public static final class Builder {
		/**
		 * Fields start absent, so an input whose setter is never called is left out of the request
		 * instead of being sent as null.
		 */
		private Input<String> projectId = Input.absent();
		
		private Input<String> adid = Input.absent();
		
		private Input<String> device = Input.absent();
		
		private Input<String> network = Input.absent();
		
		private Input<String> version = Input.absent();
		
		private Input<String> model = Input.absent();
		
		private Input<String> token = Input.absent();
		
		private Input<Boolean> push = Input.absent();
		
		private Input<Boolean> night = Input.absent();
		
		private Input<Boolean> ad = Input.absent();
		
		private Input<Boolean> agree_termsofuse = Input.absent();
		
		private Input<Boolean> agree_privacypolicy = Input.absent();
		
		private Input<GDPRInput> gdpr = Input.absent();
		
		Builder() {
		}
		
		/**
		 * The plain-value setters wrap with Input.fromNullable, so passing null marks the input as
		 * defined with a null value and it is sent as an explicit null. To omit an input, leave
		 * its setter uncalled or pass Input.absent() to the matching ...Input setter.
		 */
		public Builder projectId(@Nullable String projectId) {
			this.projectId = Input.fromNullable(projectId);
			return this;
		}
		
		public Builder adid(@Nullable String adid) {
			this.adid = Input.fromNullable(adid);
			return this;
		}
		
		public Builder device(@Nullable String device) {
			this.device = Input.fromNullable(device);
			return this;
		}
		
		public Builder network(@Nullable String network) {
			this.network = Input.fromNullable(network);
			return this;
		}
		
		public Builder version(@Nullable String version) {
			this.version = Input.fromNullable(version);
			return this;
		}
		
		public Builder model(@Nullable String model) {
			this.model = Input.fromNullable(model);
			return this;
		}
		
		public Builder token(@Nullable String token) {
			this.token = Input.fromNullable(token);
			return this;
		}
		
		public Builder push(@Nullable Boolean push) {
			this.push = Input.fromNullable(push);
			return this;
		}
		
		public Builder night(@Nullable Boolean night) {
			this.night = Input.fromNullable(night);
			return this;
		}
		
		public Builder ad(@Nullable Boolean ad) {
			this.ad = Input.fromNullable(ad);
			return this;
		}
		
		public Builder agree_termsofuse(@Nullable Boolean agree_termsofuse) {
			this.agree_termsofuse = Input.fromNullable(agree_termsofuse);
			return this;
		}
		
		public Builder agree_privacypolicy(@Nullable Boolean agree_privacypolicy) {
			this.agree_privacypolicy = Input.fromNullable(agree_privacypolicy);
			return this;
		}
		
		public Builder gdpr(@Nullable GDPRInput gdpr) {
			this.gdpr = Input.fromNullable(gdpr);
			return this;
		}
		
		/**
		 * The Input-typed setters store the wrapper as given, so a caller can pass Input.absent()
		 * to undo an earlier setter call. A null wrapper is rejected here, at the setter, instead
		 * of in build().
		 */
		public Builder projectIdInput(@NotNull Input<String> projectId) {
			this.projectId = Utils.checkNotNull(projectId, "projectId == null");
			return this;
		}
		
		public Builder adidInput(@NotNull Input<String> adid) {
			this.adid = Utils.checkNotNull(adid, "adid == null");
			return this;
		}
		
		public Builder deviceInput(@NotNull Input<String> device) {
			this.device = Utils.checkNotNull(device, "device == null");
			return this;
		}
		
		public Builder networkInput(@NotNull Input<String> network) {
			this.network = Utils.checkNotNull(network, "network == null");
			return this;
		}
		
		public Builder versionInput(@NotNull Input<String> version) {
			this.version = Utils.checkNotNull(version, "version == null");
			return this;
		}
		
		public Builder modelInput(@NotNull Input<String> model) {
			this.model = Utils.checkNotNull(model, "model == null");
			return this;
		}
		
		public Builder tokenInput(@NotNull Input<String> token) {
			this.token = Utils.checkNotNull(token, "token == null");
			return this;
		}
		
		public Builder pushInput(@NotNull Input<Boolean> push) {
			this.push = Utils.checkNotNull(push, "push == null");
			return this;
		}
		
		public Builder nightInput(@NotNull Input<Boolean> night) {
			this.night = Utils.checkNotNull(night, "night == null");
			return this;
		}
		
		public Builder adInput(@NotNull Input<Boolean> ad) {
			this.ad = Utils.checkNotNull(ad, "ad == null");
			return this;
		}
		
		public Builder agree_termsofuseInput(@NotNull Input<Boolean> agree_termsofuse) {
			this.agree_termsofuse = Utils.checkNotNull(agree_termsofuse, "agree_termsofuse == null");
			return this;
		}
		
		public Builder agree_privacypolicyInput(@NotNull Input<Boolean> agree_privacypolicy) {
			this.agree_privacypolicy = Utils.checkNotNull(agree_privacypolicy, "agree_privacypolicy == null");
			return this;
		}
		
		public Builder gdprInput(@NotNull Input<GDPRInput> gdpr) {
			this.gdpr = Utils.checkNotNull(gdpr, "gdpr == null");
			return this;
		}
		
		/**
		 * Delegates to the main constructor. Its null checks cannot fail on this path, because
		 * every field starts as a non-null absent Input and no setter stores null.
		 */
		public SetMemberMutation build() {
			return new SetMemberMutation(projectId, adid, device, network, version, model, token, push, night, ad, agree_termsofuse, agree_privacypolicy, gdpr);
		}
	}
	
	/**
	 * Immutable snapshot of the inputs with two views kept in step: valueMap for lookup by name
	 * and marshaller() for writing the request. Both hold only defined inputs, in the same order.
	 */
	public static final class Variables extends Operation.Variables {
		private final Input<String> projectId;
		
		private final Input<String> adid;
		
		private final Input<String> device;
		
		private final Input<String> network;
		
		private final Input<String> version;
		
		private final Input<String> model;
		
		private final Input<String> token;
		
		private final Input<Boolean> push;
		
		private final Input<Boolean> night;
		
		private final Input<Boolean> ad;
		
		private final Input<Boolean> agree_termsofuse;
		
		private final Input<Boolean> agree_privacypolicy;
		
		private final Input<GDPRInput> gdpr;
		
		/**
		 * LinkedHashMap keeps insertion order, which follows the order of the checks in the
		 * constructor; transient leaves it out of Java serialization.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
		
		Variables(Input<String> projectId, Input<String> adid, Input<String> device, Input<String> network,
		          Input<String> version, Input<String> model, Input<String> token, Input<Boolean> push,
		          Input<Boolean> night, Input<Boolean> ad, Input<Boolean> agree_termsofuse,
		          Input<Boolean> agree_privacypolicy, Input<GDPRInput> gdpr) {
			this.projectId = projectId;
			this.adid = adid;
			this.device = device;
			this.network = network;
			this.version = version;
			this.model = model;
			this.token = token;
			this.push = push;
			this.night = night;
			this.ad = ad;
			this.agree_termsofuse = agree_termsofuse;
			this.agree_privacypolicy = agree_privacypolicy;
			this.gdpr = gdpr;
			// Only defined inputs get a key: an absent projectId has no entry, while an explicit
			// null adds the key with a null value. For example, builder().push(true).build()
			// yields a map whose single entry is push=true.
			if (projectId.defined) {
				this.valueMap.put("projectId", projectId.value);
			}
			if (adid.defined) {
				this.valueMap.put("adid", adid.value);
			}
			if (device.defined) {
				this.valueMap.put("device", device.value);
			}
			if (network.defined) {
				this.valueMap.put("network", network.value);
			}
			if (version.defined) {
				this.valueMap.put("version", version.value);
			}
			if (model.defined) {
				this.valueMap.put("model", model.value);
			}
			if (token.defined) {
				this.valueMap.put("token", token.value);
			}
			if (push.defined) {
				this.valueMap.put("push", push.value);
			}
			if (night.defined) {
				this.valueMap.put("night", night.value);
			}
			if (ad.defined) {
				this.valueMap.put("ad", ad.value);
			}
			if (agree_termsofuse.defined) {
				this.valueMap.put("agree_termsofuse", agree_termsofuse.value);
			}
			if (agree_privacypolicy.defined) {
				this.valueMap.put("agree_privacypolicy", agree_privacypolicy.value);
			}
			if (gdpr.defined) {
				this.valueMap.put("gdpr", gdpr.value);
			}
		}
		
		public Input<String> projectId() {
			return projectId;
		}
		
		public Input<String> adid() {
			return adid;
		}
		
		public Input<String> device() {
			return device;
		}
		
		public Input<String> network() {
			return network;
		}
		
		public Input<String> version() {
			return version;
		}
		
		public Input<String> model() {
			return model;
		}
		
		public Input<String> token() {
			return token;
		}
		
		public Input<Boolean> push() {
			return push;
		}
		
		public Input<Boolean> night() {
			return night;
		}
		
		public Input<Boolean> ad() {
			return ad;
		}
		
		public Input<Boolean> agree_termsofuse() {
			return agree_termsofuse;
		}
		
		public Input<Boolean> agree_privacypolicy() {
			return agree_privacypolicy;
		}
		
		public Input<GDPRInput> gdpr() {
			return gdpr;
		}
		
		/**
		 * Read-only view over the map filled in the constructor; put or remove on it throws
		 * UnsupportedOperationException.
		 */
		@Override
		public Map<String, Object> valueMap() {
			return Collections.unmodifiableMap(valueMap);
		}
		
		/**
		 * Writes the same defined inputs as valueMap, in the same order, picking the writer method
		 * by GraphQL type (String or Boolean). A new marshaller is made per call, but it reads
		 * only final fields, so repeated calls write identical output.
		 */
		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					if (projectId.defined) {
						writer.writeString("projectId", projectId.value);
					}
					if (adid.defined) {
						writer.writeString("adid", adid.value);
					}
					if (device.defined) {
						writer.writeString("device", device.value);
					}
					if (network.defined) {
						writer.writeString("network", network.value);
					}
					if (version.defined) {
						writer.writeString("version", version.value);
					}
					if (model.defined) {
						writer.writeString("model", model.value);
					}
					if (token.defined) {
						writer.writeString("token", token.value);
					}
					if (push.defined) {
						writer.writeBoolean("push", push.value);
					}
					if (night.defined) {
						writer.writeBoolean("night", night.value);
					}
					if (ad.defined) {
						writer.writeBoolean("ad", ad.value);
					}
					if (agree_termsofuse.defined) {
						writer.writeBoolean("agree_termsofuse", agree_termsofuse.value);
					}
					if (agree_privacypolicy.defined) {
						writer.writeBoolean("agree_privacypolicy", agree_privacypolicy.value);
					}
					// GDPRInput is a nested input object, so it is written through its own
					// marshaller. An explicit null gdpr is written as a null object, which avoids
					// calling marshaller() on null.
					if (gdpr.defined) {
						writer.writeObject("gdpr", gdpr.value != null ? gdpr.value.marshaller() : null);
					}
				}
			};
		}
	}
	
	/**
	 * Root of the response. It holds the single setMember field, which may be null because its
	 * descriptor below is marked nullable.
	 */
	public static class Data implements Operation.Data {
		public Data(@Nullable SetMember setMember) {
			this.setMember = setMember;
		}
		
		/**
		 * Describes the one root field and its arguments. The input argument maps each of the
		 * thirteen object keys to a Variable reference of the same name, mirroring the input
		 * object in QUERY_DOCUMENT, and the true flag marks the field as nullable.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forObject("setMember", "setMember", new UnmodifiableMapBuilder<String, Object>(1)
				.put("input", new UnmodifiableMapBuilder<String, Object>(13)
					.put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "projectId")
						.build())
					.put("adid", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "adid")
						.build())
					.put("device", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "device")
						.build())
					.put("network", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "network")
						.build())
					.put("version", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "version")
						.build())
					.put("model", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "model")
						.build())
					.put("token", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "token")
						.build())
					.put("push", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "push")
						.build())
					.put("night", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "night")
						.build())
					.put("ad", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "ad")
						.build())
					.put("agree_termsofuse", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "agree_termsofuse")
						.build())
					.put("agree_privacypolicy", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "agree_privacypolicy")
						.build())
					.put("gdpr", new UnmodifiableMapBuilder<String, Object>(2)
						.put("kind", "Variable")
						.put("variableName", "gdpr")
						.build())
					.build())
				.build(), true, Collections.<ResponseField.Condition>emptyList())
		};
		
		@Nullable
		
		final SetMember setMember;
		
		@Nullable
		public SetMember setMember() {
			return this.setMember;
		}
		
		/**
		 * Writes setMember back through its own marshaller, or writes a null object when it is
		 * null, using the same descriptor the mapper reads from.
		 */
		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeObject($responseFields[0], setMember != null ? setMember.marshaller() : null);
				}
			};
		};
		
		/**
		 * Built on the first call and cached in a volatile field. setMember is final and its own
		 * fields are final, so the cached text always matches the object. Concurrent first calls
		 * may each build it, and they produce equal strings.
		 */
		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Data{"
					+ "setMember=" + setMember + "}";
			}
			return $toString;
		}
		
		/**
		 * Equality depends only on setMember, and two null values count as equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Data) {
				Data that = (Data) o;
				return ((this.setMember == null) ? (that.setMember == null) : this.setMember.equals(that.setMember));
			}
			return false;
		}
		
		/**
		 * Computed once and memoized; with setMember null the result is 1 * 1000003 XOR 0 =
		 * 1000003. $hashCode is written before the volatile flag, so a thread that sees the flag
		 * set also sees the value.
		 */
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= (setMember == null) ? 0 : setMember.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		private volatile String $toString;
		
		private volatile int $hashCode;
		
		private volatile boolean $hashCodeMemoized;
		
		/**
		 * Turns the response into Data. The nested SetMember mapper is created once per Mapper and
		 * reused for every readObject callback.
		 */
		public static final class Mapper implements ResponseFieldMapper<Data> {
			final SetMember.Mapper setMemberFieldMapper = new SetMember.Mapper();
			
			@Override
			public Data map(ResponseReader reader) {
				// The callback maps the nested object with a reader scoped to that object's
				// fields, and the mapped value becomes setMember.
				final SetMember setMember = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetMember>() {
					@Override
					public SetMember read(ResponseReader reader) {
						return setMemberFieldMapper.map(reader);
					}
				});
				return new Data(setMember);
				
			}
		}
	}
	
	/**
	 * Payload of the setMember field: the server-reported __typename and a member that may be
	 * null.
	 */
	public static class SetMember {
		/**
		 * __typename is required and checked here, so a response without it fails at construction
		 * with NullPointerException. This guarantee lets equals and hashCode dereference it with
		 * no null check.
		 */
		public SetMember(@NotNull String __typename, @Nullable Member member) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.member = member;
		}
		
		/**
		 * Index order matters: the mapper and the marshaller address these entries as [0] and [1],
		 * so reordering or inserting entries means updating both.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
		};
		
		@NotNull
		final String __typename;
		
		@Nullable
		final Member member;
		
		@NotNull
		public String __typename() {
			return this.__typename;
		}
		
		@Nullable
		public Member member() {
			return this.member;
		}
		
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeObject($responseFields[1], member != null ? member.marshaller() : null);
				}
			};
		};
		
		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "SetMember{"
					+ "__typename=" + __typename + ", "
					+ "member=" + member + "}";
			}
			return $toString;
		}
		
		/**
		 * Compares __typename directly, relying on the constructor's non-null guarantee, and
		 * compares member with null-tolerant equality.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof SetMember) {
				SetMember that = (SetMember) o;
				return this.__typename.equals(that.__typename)
					&& ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
			}
			return false;
		}
		
		/**
		 * Mixes the fields in order by multiplying the running value by 1000003 and XORing in each
		 * field's hash, so field order affects the result; a null member contributes 0.
		 */
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (member == null) ? 0 : member.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		private volatile String $toString;
		
		private volatile int $hashCode;
		
		private volatile boolean $hashCodeMemoized;
		
		/**
		 * Reads __typename, then member, in table order. The Member mapper is kept as a field so
		 * every readObject call reuses it.
		 */
		public static final class Mapper implements ResponseFieldMapper<SetMember> {
			final Member.Mapper memberFieldMapper = new Member.Mapper();
			
			@Override
			public SetMember map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				final Member member = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Member>() {
					@Override
					public Member read(ResponseReader reader) {
						return memberFieldMapper.map(reader);
					}
				});
				return new SetMember(__typename, member);
				
			}
		}
	}
	
	/**
	 * The member record returned by the mutation: id and __typename are required, while push,
	 * night, ad and agree may be null.
	 */
	public static class Member {
		public Member(@NotNull String __typename, @NotNull String id, @Nullable Boolean push, @Nullable Boolean night, @Nullable Boolean ad, @Nullable Agree agree) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
			this.push = push;
			this.night = night;
			this.ad = ad;
			this.agree = agree;
		}
		
		/**
		 * id is declared with CustomType.ID but held as a String, so it is read and written
		 * through the custom-type paths. The other nullable entries pass true as the optional
		 * flag, and the two required ones pass false.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forBoolean("push", "push", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forBoolean("night", "night", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forBoolean("ad", "ad", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("agree", "agree", null, true, Collections.<ResponseField.Condition>emptyList())
		};
		
		@NotNull
		final String __typename;
		
		@NotNull
		final String id;
		
		@Nullable
		final Boolean push;
		
		@Nullable
		final Boolean night;
		
		@Nullable
		final Boolean ad;
		
		@Nullable
		final Agree agree;
		
		@NotNull
		public String __typename() {
			return this.__typename;
		}
		
		@NotNull
		public String id() {
			return this.id;
		}
		
		@Nullable
		public Boolean push() {
			return this.push;
		}
		
		@Nullable
		public Boolean night() {
			return this.night;
		}
		
		@Nullable
		public Boolean ad() {
			return this.ad;
		}
		
		@Nullable
		public Agree agree() {
			return this.agree;
		}
		
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					// The cast holds because entry [1] is created by forCustomType; moving a
					// different entry to that index would make it throw ClassCastException.
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
					writer.writeBoolean($responseFields[2], push);
					writer.writeBoolean($responseFields[3], night);
					writer.writeBoolean($responseFields[4], ad);
					writer.writeObject($responseFields[5], agree != null ? agree.marshaller() : null);
				}
			};
		};
		
		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Member{"
					+ "__typename=" + __typename + ", "
					+ "id=" + id + ", "
					+ "push=" + push + ", "
					+ "night=" + night + ", "
					+ "ad=" + ad + ", "
					+ "agree=" + agree + "}";
			}
			return $toString;
		}
		
		/**
		 * The Boolean flags use null-tolerant comparison, so a null flag equals only another null
		 * flag, never false.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Member) {
				Member that = (Member) o;
				return this.__typename.equals(that.__typename)
					&& this.id.equals(that.id)
					&& ((this.push == null) ? (that.push == null) : this.push.equals(that.push))
					&& ((this.night == null) ? (that.night == null) : this.night.equals(that.night))
					&& ((this.ad == null) ? (that.ad == null) : this.ad.equals(that.ad))
					&& ((this.agree == null) ? (that.agree == null) : this.agree.equals(that.agree));
			}
			return false;
		}
		
		/**
		 * Same multiply-and-XOR scheme over the six fields in declaration order; each null field
		 * contributes 0 after its multiply step.
		 */
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= id.hashCode();
				h *= 1000003;
				h ^= (push == null) ? 0 : push.hashCode();
				h *= 1000003;
				h ^= (night == null) ? 0 : night.hashCode();
				h *= 1000003;
				h ^= (ad == null) ? 0 : ad.hashCode();
				h *= 1000003;
				h ^= (agree == null) ? 0 : agree.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		private volatile String $toString;
		
		private volatile int $hashCode;
		
		private volatile boolean $hashCodeMemoized;
		
		/**
		 * Reads the six fields strictly by index into $responseFields, then builds Member. A
		 * missing id or __typename makes the constructor throw.
		 */
		public static final class Mapper implements ResponseFieldMapper<Member> {
			final Agree.Mapper agreeFieldMapper = new Agree.Mapper();
			
			@Override
			public Member map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				// The custom-type read is assigned straight to a String, so the value produced for
				// CustomType.ID must be a String.
				final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
				final Boolean push = reader.readBoolean($responseFields[2]);
				final Boolean night = reader.readBoolean($responseFields[3]);
				final Boolean ad = reader.readBoolean($responseFields[4]);
				final Agree agree = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Agree>() {
					@Override
					public Agree read(ResponseReader reader) {
						return agreeFieldMapper.map(reader);
					}
				});
				return new Member(__typename, id, push, night, ad, agree);
				
			}
		}
	}
	
	/**
	 * Agreement state nested in Member: the two consent values are strings and the two ...At
	 * values are integers. All of them may be null except __typename.
	 */
	public static class Agree {
		public Agree(@NotNull String __typename, @Nullable String termsofuse, @Nullable String privacypolicy, @Nullable Integer termsofuseAt, @Nullable Integer privacypolicyAt) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.termsofuse = termsofuse;
			this.privacypolicy = privacypolicy;
			this.termsofuseAt = termsofuseAt;
			this.privacypolicyAt = privacypolicyAt;
		}
		
		/**
		 * Entries [3] and [4] are Int fields, read with readInt and written with writeInt.
		 * Changing their type here also means changing the mapper, the marshaller and the Integer
		 * fields.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("termsofuse", "termsofuse", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("privacypolicy", "privacypolicy", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forInt("termsofuseAt", "termsofuseAt", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forInt("privacypolicyAt", "privacypolicyAt", null, true, Collections.<ResponseField.Condition>emptyList())
		};
		
		@NotNull
		final String __typename;
		
		@Nullable
		final String termsofuse;
		
		@Nullable
		final String privacypolicy;
		
		@Nullable
		final Integer termsofuseAt;
		
		@Nullable
		final Integer privacypolicyAt;
		
		@NotNull
		public String __typename() {
			return this.__typename;
		}
		
		@Nullable
		public String termsofuse() {
			return this.termsofuse;
		}
		
		@Nullable
		public String privacypolicy() {
			return this.privacypolicy;
		}
		
		@Nullable
		public Integer termsofuseAt() {
			return this.termsofuseAt;
		}
		
		@Nullable
		public Integer privacypolicyAt() {
			return this.privacypolicyAt;
		}
		
		/**
		 * Writes the five fields in table order. The nullable values are passed through as they
		 * are, so a null value is written as null.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeString($responseFields[1], termsofuse);
					writer.writeString($responseFields[2], privacypolicy);
					writer.writeInt($responseFields[3], termsofuseAt);
					writer.writeInt($responseFields[4], privacypolicyAt);
				}
			};
		};
		
		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Agree{"
					+ "__typename=" + __typename + ", "
					+ "termsofuse=" + termsofuse + ", "
					+ "privacypolicy=" + privacypolicy + ", "
					+ "termsofuseAt=" + termsofuseAt + ", "
					+ "privacypolicyAt=" + privacypolicyAt + "}";
			}
			return $toString;
		}
		
		/**
		 * Each optional field uses null-tolerant equality, and __typename is compared directly
		 * because the constructor guarantees it is non-null.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Agree) {
				Agree that = (Agree) o;
				return this.__typename.equals(that.__typename)
					&& ((this.termsofuse == null) ? (that.termsofuse == null) : this.termsofuse.equals(that.termsofuse))
					&& ((this.privacypolicy == null) ? (that.privacypolicy == null) : this.privacypolicy.equals(that.privacypolicy))
					&& ((this.termsofuseAt == null) ? (that.termsofuseAt == null) : this.termsofuseAt.equals(that.termsofuseAt))
					&& ((this.privacypolicyAt == null) ? (that.privacypolicyAt == null) : this.privacypolicyAt.equals(that.privacypolicyAt));
			}
			return false;
		}
		
		/**
		 * Same multiply-and-XOR scheme over five fields. If all four optional fields are null,
		 * only __typename adds to the hash, and the last four steps just multiply by 1000003 and
		 * XOR in 0.
		 */
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (termsofuse == null) ? 0 : termsofuse.hashCode();
				h *= 1000003;
				h ^= (privacypolicy == null) ? 0 : privacypolicy.hashCode();
				h *= 1000003;
				h ^= (termsofuseAt == null) ? 0 : termsofuseAt.hashCode();
				h *= 1000003;
				h ^= (privacypolicyAt == null) ? 0 : privacypolicyAt.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		private volatile String $toString;
		
		private volatile int $hashCode;
		
		private volatile boolean $hashCodeMemoized;
		
		/**
		 * Agree has no nested objects, so no child mapper is needed; each value is read by index,
		 * in the constructor's argument order.
		 */
		public static final class Mapper implements ResponseFieldMapper<Agree> {
			@Override
			public Agree map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				final String termsofuse = reader.readString($responseFields[1]);
				final String privacypolicy = reader.readString($responseFields[2]);
				final Integer termsofuseAt = reader.readInt($responseFields[3]);
				final Integer privacypolicyAt = reader.readInt($responseFields[4]);
				return new Agree(__typename, termsofuse, privacypolicy, termsofuseAt, privacypolicyAt);
				
			}
		}
	}
}
